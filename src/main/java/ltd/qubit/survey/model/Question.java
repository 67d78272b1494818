/*
 * A survey question whose number sets its order; next maps option codes to question numbers rather
 * than ids, so branching jumps by number.
 */
package ltd.qubit.survey.model;

import java.time.Instant;
import java.util.Map;

import lombok.Data;

/**
 * 问题.
 */
@Data
public class Question {

  private Long id;

  private Integer number;

  private String content;

  private QuestionType type;

  /**
   * 工作领域，为空表示通用问题.
   */
  private WorkArea workArea;

  private Boolean isRequired;

  /**
   * 选项代码到下一题编号的映射，"*" 表示其他任意选项.
   */
  private Map<String, Integer> next;

  private Instant createdAt;
}
