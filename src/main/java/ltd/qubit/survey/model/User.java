/*
 * A registered respondent; the controller tests expect phone to be unique and required, and
 * workArea optional.
 */
package ltd.qubit.survey.model;

import java.time.Instant;

import lombok.Data;

/**
 * 用户.
 */
@Data
public class User {

  private Long id;

  private String name;

  private String phone;

  private WorkArea workArea;

  private Instant createdAt;
}
