INSERT IGNORE INTO question (id, number, content, type, work_area, is_required, next, created_at) VALUES
  (1, 1, '您是否使用过本公司的系统？', 'SINGLE_CHOICE', NULL, TRUE, '{"A":3,"*":2}', NOW()),
  (2, 2, '您希望系统改进哪些方面？', 'MULTIPLE_CHOICE', NULL, TRUE, NULL, NOW()),
  (3, 3, '请简述您的工作内容。', 'TEXT', NULL, TRUE, NULL, NOW()),
  (4, 4, '您还有其他建议吗？', 'TEXT', NULL, FALSE, NULL, NOW());

INSERT IGNORE INTO `option` (id, question_id, code, content, created_at) VALUES
  (1, 1, 'A', '使用过', NOW()),
  (2, 1, 'B', '没有使用过', NOW()),
  (3, 2, 'A', '性能', NOW()),
  (4, 2, 'B', '界面', NOW()),
  (5, 2, 'C', '功能', NOW());
