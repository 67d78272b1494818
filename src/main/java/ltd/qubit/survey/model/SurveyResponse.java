/*
 * One user's answer to one question, holding chosen option codes in selectedOptions and any free
 * text in textAnswer.
 */
package ltd.qubit.survey.model;

import java.time.Instant;
import java.util.List;

import lombok.Data;

/**
 * 问卷回应.
 */
@Data
public class SurveyResponse {

  private Long id;

  private Long userId;

  private Long questionId;

  /**
   * 选中的选项代码.
   */
  private List<String> selectedOptions;

  private String textAnswer;

  private Instant createdAt;
}
