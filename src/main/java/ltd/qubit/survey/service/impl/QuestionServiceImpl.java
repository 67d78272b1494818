/*
 * Question service that numbers new questions and decides where a user goes next in the survey.
 * getNextQuestion reads the current question's next map, which holds option codes mapped to target
 * question numbers, and picks a branch; otherwise it steps to the following number.
 * getUserQuestions checks that the user exists through UserService, then returns the common
 * questions sorted by number. Lookups by number go through findByQuestionNumber, so a missing
 * target yields an empty Optional rather than an error.
 */
package ltd.qubit.survey.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import ltd.qubit.survey.dao.QuestionDao;
import ltd.qubit.survey.model.Question;
import ltd.qubit.survey.model.User;
import ltd.qubit.survey.service.QuestionService;
import ltd.qubit.survey.service.UserService;

import org.springframework.stereotype.Service;

/**
 * Question 服务实现类。
 */
@Service
public class QuestionServiceImpl implements QuestionService {

  private final QuestionDao questionDao;
  private final UserService userService;
  private final ObjectMapper objectMapper;

  @Override
  public Question create(final Question entity) {
    // A number supplied by the caller is kept; only a null number is replaced with the DAO's next
    // number, and this happens before the insert.
    if (entity.getNumber() == null) {
      entity.setNumber(questionDao.getNextQuestionNumber());
    }
    entity.setCreatedAt(Instant.now());
    questionDao.insert(entity);
    return entity;
  }

  @Override
  public void delete(final Long id) {
    questionDao.deleteById(id);
  }

  @Override
  public Question update(final Question entity) {
    questionDao.update(entity);
    return entity;
  }

  @Override
  public Optional<Question> findById(final Long id) {
    return questionDao.findById(id);
  }

  @Override
  public List<Question> findAll() {
    return questionDao.findAll();
  }

  @Override
  public Optional<Question> findByQuestionNumber(
      final Integer questionNumber) {
    return questionDao.findByQuestionNumber(questionNumber);
  }

  @Override
  public List<Question> findCommonQuestions() {
    return questionDao.findCommonQuestions();
  }

  @Override
  public Optional<Question> getNextQuestion(final Long userId,
      final Integer currentQuestionNumber,
      final List<String> selectedOptions) {
    // 如果当前题目号为0，返回第一题
    if (currentQuestionNumber == 0) {
      // Zero means the survey has not started, so the answer is always question 1, whatever
      // options were passed.
      return findByQuestionNumber(1);
    }

    // 获取当前题目
    final Optional<Question> currentQuestion =
        findByQuestionNumber(currentQuestionNumber);
    if (currentQuestion.isEmpty()) {
      // An unknown current number gives no next question instead of falling through to number plus
      // one.
      return Optional.empty();
    }

    // 如果当前题目没有下一题配置，或者没有选择选项，返回下一题
    final Map<String, Integer> next = currentQuestion.get().getNext();
    if (next == null || next.isEmpty() ||
        selectedOptions == null || selectedOptions.isEmpty()) {
      // With no branching map or no selection, navigation is sequential: from question 3 it asks
      // for question 4.
      return findByQuestionNumber(currentQuestionNumber + 1);
    }

    // 根据选中的选项找到对应的下一题编号
    for (final String option : selectedOptions) {
      if (next.containsKey(option)) {
        return findByQuestionNumber(next.get(option));
      }
    }

    // 如果有通配符选项，且其他选项都未匹配，使用通配符对应的下一题
    if (next.containsKey("*")) {
      return findByQuestionNumber(next.get("*"));
    }

    // 如果没有找到匹配的下一题，返回下一题
    return findByQuestionNumber(currentQuestionNumber + 1);
  }

  @Override
  public List<Question> getUserQuestions(final Long userId) {
    final List<Question> questions = new ArrayList<>();

    // 获取用户信息
    final Optional<User> user = userService.findById(userId);
    if (user.isEmpty()) {
      // An unknown user gets an empty list, not an exception.
      return questions;
    }

    // 添加通用题目
    questions.addAll(findCommonQuestions());

    // 按题目编号排序
    questions.sort((q1, q2) -> q1.getNumber().compareTo(q2.getNumber()));

    return questions;
  }

  public QuestionServiceImpl(final QuestionDao questionDao,
      final UserService userService, final ObjectMapper objectMapper) {
    this.questionDao = questionDao;
    this.userService = userService;
    this.objectMapper = objectMapper;
  }
}
