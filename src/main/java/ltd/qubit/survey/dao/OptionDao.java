package ltd.qubit.survey.dao;

import java.util.List;
import java.util.Optional;

import ltd.qubit.survey.model.Option;

/**
 * 选项数据访问接口.
 */
public interface OptionDao extends BaseDao<Option, Long> {

  /**
   * 查找问题的选项.
   *
   * @param questionId 问题ID
   * @return 选项列表
   */
  List<Option> findByQuestionId(final Long questionId);

  /**
   * 查找问题特定代码的选项.
   *
   * @param questionId 问题ID
   * @param code       选项代码
   * @return 选项
   */
  Optional<Option> findByQuestionIdAndCode(final Long questionId, final String code);

  /**
   * 批量插入选项.
   *
   * @param options 选项列表
   * @return 影响的行数
   */
  int batchInsert(final List<Option> options);

  /**
   * 删除问题的所有选项.
   *
   * @param questionId 问题ID
   * @return 影响的行数
   */
  int deleteByQuestionId(final Long questionId);
}
