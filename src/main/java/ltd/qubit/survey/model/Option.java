/*
 * One answer choice of a question, linked by questionId and told apart there by code.
 */
package ltd.qubit.survey.model;

import java.time.Instant;

import lombok.Data;

/**
 * 问题的选项.
 */
@Data
public class Option {

  private Long id;

  private Long questionId;

  private String code;

  private String content;

  private Instant createdAt;
}
