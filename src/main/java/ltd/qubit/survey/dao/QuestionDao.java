package ltd.qubit.survey.dao;

import java.util.List;
import java.util.Optional;

import ltd.qubit.survey.model.Question;

/**
 * 问题数据访问接口.
 */
public interface QuestionDao extends BaseDao<Question, Long> {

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
   * 获取下一个问题编号.
   *
   * @return 下一个问题编号
   */
  Integer getNextQuestionNumber();
}
