/*
 * Survey response service: single-record operations forward to SurveyResponseDao, and submitSurvey
 * replaces a user's whole answer set. submitSurvey gets the user's questions from QuestionService
 * and rejects the submission if any required question has no response with its id. It then deletes
 * the user's earlier responses, stamps the user id and one shared time on each new response, and
 * inserts them in one batch. Because validation runs before the delete, a rejected submission
 * leaves the stored answers unchanged.
 */
package ltd.qubit.survey.service.impl;

import java.time.Instant;
import java.util.List;
import java.util.Optional;

import ltd.qubit.survey.dao.SurveyResponseDao;
import ltd.qubit.survey.model.Question;
import ltd.qubit.survey.model.SurveyResponse;
import ltd.qubit.survey.service.QuestionService;
import ltd.qubit.survey.service.SurveyResponseService;

import org.springframework.stereotype.Service;

/**
 * SurveyResponse 服务实现类。
 */
@Service
public class SurveyResponseServiceImpl implements SurveyResponseService {

  private final SurveyResponseDao surveyResponseDao;
  private final QuestionService questionService;

  @Override
  public SurveyResponse create(final SurveyResponse entity) {
    entity.setCreatedAt(Instant.now());
    surveyResponseDao.insert(entity);
    return entity;
  }

  @Override
  public void delete(final Long id) {
    surveyResponseDao.deleteById(id);
  }

  @Override
  public SurveyResponse update(final SurveyResponse entity) {
    surveyResponseDao.update(entity);
    return entity;
  }

  @Override
  public Optional<SurveyResponse> findById(final Long id) {
    return surveyResponseDao.findById(id);
  }

  @Override
  public List<SurveyResponse> findAll() {
    return surveyResponseDao.findAll();
  }

  @Override
  public List<SurveyResponse> findByUserId(final Long userId) {
    return surveyResponseDao.findByUserId(userId);
  }

  @Override
  public List<SurveyResponse> findByQuestionId(final Long questionId) {
    return surveyResponseDao.findByQuestionId(questionId);
  }

  @Override
  public Optional<SurveyResponse> findByUserIdAndQuestionId(
      final Long userId, final Long questionId) {
    return surveyResponseDao.findByUserIdAndQuestionId(userId, questionId);
  }

  @Override
  public List<SurveyResponse> batchSave(final List<SurveyResponse> responses) {
    final Instant now = Instant.now();
    // Unlike submitSurvey, this neither sets the user id nor removes earlier responses; it only
    // stamps a shared creation time before the batch insert.
    responses.forEach(response -> response.setCreatedAt(now));
    surveyResponseDao.batchInsert(responses);
    return responses;
  }

  @Override
  public void deleteByUserId(final Long userId) {
    surveyResponseDao.deleteByUserId(userId);
  }

  @Override
  public List<SurveyResponse> submitSurvey(
      final Long userId, final List<SurveyResponse> responses) {
    // 获取用户的所有问题
    final List<Question> questions = questionService.getUserQuestions(userId);

    // 检查是否所有必答题都已回答
    for (final Question question : questions) {
      if (question.getIsRequired()) {
        // A question counts as answered if any response in the list has its id, whatever that
        // response contains.
        final boolean answered = responses.stream()
            .anyMatch(r -> r.getQuestionId().equals(question.getId()));
        if (!answered) {
          // The message shows the question's display number, not its database id.
          throw new IllegalArgumentException(
              String.format("问题 %d 为必答题，请填写答案",
                  question.getNumber()));
        }
      }
    }

    // 删除用户之前的所有答案
    deleteByUserId(userId);

    // 设置用户ID和创建时间
    final Instant now = Instant.now();
    // The user id from the argument overwrites any user id already on the responses, so every
    // saved row belongs to this user.
    responses.forEach(r -> {
      r.setUserId(userId);
      r.setCreatedAt(now);
    });

    // 批量保存答案
    surveyResponseDao.batchInsert(responses);

    // The same list objects passed in are returned, now carrying the user id and the timestamp.
    return responses;
  }

  public SurveyResponseServiceImpl(final SurveyResponseDao surveyResponseDao,
      final QuestionService questionService) {
    this.surveyResponseDao = surveyResponseDao;
    this.questionService = questionService;
  }
}
