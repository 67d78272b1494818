/*
 * Starts the Spring Boot application and registers the MyBatis mapper interfaces found in the dao
 * package.
 */
package ltd.qubit.survey;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 问卷服务启动类.
 */
@SpringBootApplication
@MapperScan("ltd.qubit.survey.dao")
public class SurveyApplication {

  public static void main(final String[] args) {
    SpringApplication.run(SurveyApplication.class, args);
  }
}
