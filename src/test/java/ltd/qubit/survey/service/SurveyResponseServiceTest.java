/*
 * Exercises create, update, batch save, lookup and delete of survey responses in a single
 * rolled-back test, counting from the rows already stored.
 */
package ltd.qubit.survey.service;

import java.util.List;

import ltd.qubit.survey.model.SurveyResponse;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 问卷回应服务测试.
 */
@SpringBootTest
@Transactional
class SurveyResponseServiceTest {

  @Autowired
  private SurveyResponseService surveyResponseService;

  /**
   * Builds an answer with neither options nor text. User id -1 means
   * findByUserIdAndQuestionId(-1L, 3L) can only match rows made by this test.
   */
  private static SurveyResponse response(final Long userId, final Long questionId) {
    final SurveyResponse response = new SurveyResponse();
    response.setUserId(userId);
    response.setQuestionId(questionId);
    return response;
  }

  @Test
  void responseCalls() {
    final int count = surveyResponseService.findAll().size();
    final SurveyResponse created = surveyResponseService.create(response(-1L, 1L));
    created.setSelectedOptions(List.of("B"));
    // update must persist the changed option list, so that findById returns ["B"].
    surveyResponseService.update(created);
    assertEquals(List.of("B"),
        surveyResponseService.findById(created.getId()).orElseThrow().getSelectedOptions());

    surveyResponseService.batchSave(List.of(response(-1L, 2L), response(-1L, 3L)));
    // One create plus two from batchSave gives count + 3.
    assertEquals(count + 3, surveyResponseService.findAll().size());
    assertTrue(surveyResponseService.findByUserIdAndQuestionId(-1L, 3L).isPresent());

    surveyResponseService.delete(created.getId());
    assertTrue(surveyResponseService.findById(created.getId()).isEmpty());
  }
}
