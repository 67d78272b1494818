CREATE TABLE IF NOT EXISTS user (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(64),
  phone VARCHAR(32) NOT NULL,
  work_area VARCHAR(32),
  created_at DATETIME(3)
);

CREATE TABLE IF NOT EXISTS question (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  number INT,
  content VARCHAR(512),
  type VARCHAR(32),
  work_area VARCHAR(32),
  is_required BOOLEAN NOT NULL,
  next VARCHAR(1024),
  created_at DATETIME(3)
);

CREATE TABLE IF NOT EXISTS `option` (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  question_id BIGINT,
  code VARCHAR(16),
  content VARCHAR(512),
  created_at DATETIME(3)
);

CREATE TABLE IF NOT EXISTS survey_response (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  question_id BIGINT,
  selected_options VARCHAR(1024),
  text_answer TEXT,
  created_at DATETIME(3)
);
