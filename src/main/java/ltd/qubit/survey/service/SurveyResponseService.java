package ltd.qubit.survey.service;

import java.util.List;
import java.util.Optional;

import ltd.qubit.survey.model.SurveyResponse;

import org.springframework.transaction.annotation.Transactional;

/**
 * 问卷响应服务接口.
 */
@Transactional(readOnly = true)
public interface SurveyResponseService extends BaseService<SurveyResponse, Long> {

  /**
   * 根据用户id查找问卷响应.
   *
   * @param userId 用户id
   * @return 问卷响应
   */
  List<SurveyResponse> findByUserId(final Long userId);

  /**
   * 根据问题id查找问卷响应.
   *
   * @param questionId 问题id
   * @return 问卷响应
   */
  List<SurveyResponse> findByQuestionId(final Long questionId);

  /**
   * 根据用户id和问题id查找问卷响应.
   *
   * @param userId     用户id
   * @param questionId 问题id
   * @return 问卷响应
   */
  Optional<SurveyResponse> findByUserIdAndQuestionId(final Long userId, final Long questionId);

  /**
   * 批量保存问卷.
   *
   * @param responses 问卷响应
   * @return 保存的问卷响应
   */
  @Transactional
  List<SurveyResponse> batchSave(final List<SurveyResponse> responses);

  /**
   * 根据用户id删除问卷.
   *
   * @param userId 用户id
   */
  @Transactional
  void deleteByUserId(final Long userId);


  /**
   * 提交问卷.
   *
   * @param userId    用户id
   * @param responses 问卷响应
   * @return 保存的问卷响应
   */
  @Transactional
  List<SurveyResponse> submitSurvey(final Long userId, final List<SurveyResponse> responses);
}
