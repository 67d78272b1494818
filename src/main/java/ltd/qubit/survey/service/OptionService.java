package ltd.qubit.survey.service;

import java.util.List;
import java.util.Optional;

import ltd.qubit.survey.model.Option;

/**
 * 选项服务接口.
 */
public interface OptionService extends BaseService<Option, Long> {

  /**
   * 查找问题的选项.
   *
   * @param questionId 问题ID
   * @return 选项列表
   */
  List<Option> findByQuestionId(final Long questionId);

  /**
   * 查找问题的特定代码的选项.
   *
   * @param questionId 问题ID
   * @param code       选项代码
   * @return 选项
   */
  Optional<Option> findByQuestionIdAndCode(final Long questionId, final String code);

  /**
   * 批量创建选项.
   *
   * @param options 选项列表
   * @return 创建的选项列表
   */
  List<Option> batchCreate(final List<Option> options);

  /**
   * 删除问题的所有选项.
   *
   * @param questionId 问题ID
   */
  void deleteByQuestionId(final Long questionId);
}
