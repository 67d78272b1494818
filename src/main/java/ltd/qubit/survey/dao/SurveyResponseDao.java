package ltd.qubit.survey.dao;

import java.util.List;
import java.util.Optional;

import ltd.qubit.survey.model.SurveyResponse;

/**
 * 调查响应数据访问接口.
 */
public interface SurveyResponseDao extends BaseDao<SurveyResponse, Long> {

  /**
   * 根据用户id查找响应.
   *
   * @param userId 用户id
   * @return 响应列表
   */
  List<SurveyResponse> findByUserId(final Long userId);

  /**
   * 根据问题id查找响应.
   *
   * @param questionId 问题id
   * @return 响应列表
   */
  List<SurveyResponse> findByQuestionId(final Long questionId);

  /**
   * 根据用户id和问题id查找响应.
   *
   * @param userId     用户id
   * @param questionId 问题id
   * @return 响应
   */
  Optional<SurveyResponse> findByUserIdAndQuestionId(final Long userId, final Long questionId);

  /**
   * 批量插入问卷.
   *
   * @param responses 问卷响应.
   * @return 影响的行数.
   */
  int batchInsert(final List<SurveyResponse> responses);

  /**
   * 根据用户id删除问卷.
   *
   * @param userId 用户id
   * @return 删除的数量
   */
  int deleteByUserId(final Long userId);
}
