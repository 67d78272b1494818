package ltd.qubit.survey.service;

import java.util.List;
import java.util.Optional;

import ltd.qubit.survey.model.Question;

import org.springframework.transaction.annotation.Transactional;

/**
 * 问题服务接口.
 */
@Transactional(readOnly = true)
public interface QuestionService extends BaseService<Question, Long> {

  /**
   * 根据问题编号查找问题.
   *
   * @param questionNumber 问题编号
   * @return 问题
   */
  Optional<Question> findByQuestionNumber(final Integer questionNumber);

  /**
   * 查找常用问题.
   *
   * @return 常用问题列表
   */
  List<Question> findCommonQuestions();

  /**
   * 获取下一个问题.
   *
   * @param userId                当前用户ID
   * @param currentQuestionNumber 当前问题编号
   * @param selectedOptions       当前用户选中的选项
   * @return 下一个问题
   */
  Optional<Question> getNextQuestion(final Long userId,
                                     final Integer currentQuestionNumber,
                                     final List<String> selectedOptions);
  /**
   * 获取用户的问题列表.
   *
   * @param userId 用户ID
   * @return 问题列表
   */
  List<Question> getUserQuestions(final Long userId);
}
