/*
 * Exposes survey response endpoints: one POST that submits a user's answers in a single call, and
 * two GETs that list responses by user or by question. Each method hands its arguments unchanged
 * to SurveyResponseService.
 */
package ltd.qubit.survey.controller;

import java.util.List;

import lombok.RequiredArgsConstructor;

import ltd.qubit.survey.model.SurveyResponse;
import ltd.qubit.survey.service.SurveyResponseService;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequiredArgsConstructor
public class SurveyController {

  private final SurveyResponseService surveyResponseService;


  /**
   * 提交问卷.
   *
   * @param userId    用户id
   * @param responses 问卷回应
   * @return 保存的问卷回应
   */
  @PostMapping("/survey/submit/{userId}")
  public List<SurveyResponse> submitSurvey(@PathVariable final Long userId,
                                           @RequestBody final List<SurveyResponse> responses) {
    // The body must be a JSON array of responses. The user id comes only from the path and is
    // passed beside the list, so the service call decides how it relates to each response.
    return surveyResponseService.submitSurvey(userId, responses);
  }

  /**
   * 获取用户问卷回应.
   *
   * @param userId 用户id
   * @return 问卷回应
   */
  @GetMapping("/survey/user/{userId}")
  public List<SurveyResponse> getUserResponses(@PathVariable final Long userId) {
    return surveyResponseService.findByUserId(userId);
  }

  /**
   * 获取题目问卷回应.
   *
   * @param questionId 问题id
   * @return 问卷回应
   */
  @GetMapping("/survey/question/{questionId}")
  public List<SurveyResponse> getQuestionResponses(@PathVariable final Long questionId) {
    return surveyResponseService.findByQuestionId(questionId);
  }
}
