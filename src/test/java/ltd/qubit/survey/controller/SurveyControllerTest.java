/*
 * Checks the survey submit and read-back endpoints and the error codes in the shared error reply,
 * posting answer lists as JSON through MockMvc. Users are registered through UserService inside
 * each test's rolled-back transaction. Every test uses its own phone, and stored answers never
 * carry over between tests.
 */
package ltd.qubit.survey.controller;

import ltd.qubit.survey.model.User;
import ltd.qubit.survey.service.UserService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 问卷接口与错误应答测试.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class SurveyControllerTest {

  /**
   * Has no closing bracket. Each test appends either "]" or further answers followed by "]", so
   * every submission shares these answers to questions 1 to 3.
   */
  private static final String ANSWERS = "[{\"questionId\":1,\"selectedOptions\":[\"A\"]},"
      + "{\"questionId\":2,\"selectedOptions\":[\"A\",\"C\"]},"
      + "{\"questionId\":3,\"textAnswer\":\"开发\"}";

  @Autowired
  private MockMvc mvc;

  @Autowired
  private UserService userService;

  private Long newUser(final String phone) {
    final User user = new User();
    user.setPhone(phone);
    return userService.register(user).getId();
  }

  private ResultActions submit(final Long userId, final String body) throws Exception {
    return mvc.perform(post("/survey/submit/" + userId)
        .contentType(MediaType.APPLICATION_JSON).content(body));
  }

  @Test
  void submitReplacesEarlierAnswers() throws Exception {
    final Long id = newUser("19900000021");
    submit(id, ANSWERS + ",{\"questionId\":4,\"textAnswer\":\"无\"}]").andExpect(status().isOk())
        .andExpect(jsonPath("$.length()").value(4))
        .andExpect(jsonPath("$[3].userId").value(id))
        .andExpect(jsonPath("$[3].createdAt").isNotEmpty());
    // Resubmitting three answers after four must leave exactly three stored, so a submission
    // replaces the user's earlier answers instead of adding to them.
    submit(id, ANSWERS + "]").andExpect(status().isOk());
    mvc.perform(get("/survey/user/" + id)).andExpect(jsonPath("$.length()").value(3));
  }

  @Test
  void rejectedSubmissionKeepsStoredAnswers() throws Exception {
    final Long id = newUser("19900000022");
    submit(id, ANSWERS + "]");
    // Answering only question 1 with B is refused because the required question 2 is missing. The
    // later read must still show the first submission, so a refused submission must not change
    // what was stored.
    submit(id, "[{\"questionId\":1,\"selectedOptions\":[\"B\"]}]")
        .andExpect(status().isBadRequest())
        .andExpect(jsonPath("$.message").value("问题 2 为必答题，请填写答案"));
    mvc.perform(get("/survey/user/" + id)).andExpect(jsonPath("$.length()").value(3))
        .andExpect(jsonPath("$[0].selectedOptions[0]").value("A"));
  }

  @Test
  void userAnswersAreReadBack() throws Exception {
    final Long id = newUser("19900000023");
    submit(id, ANSWERS + "]");
    mvc.perform(get("/survey/user/" + id)).andExpect(status().isOk())
        .andExpect(jsonPath("$[1].selectedOptions[1]").value("C"))
        .andExpect(jsonPath("$[2].textAnswer").value("开发"));
  }

  @Test
  void questionAnswersHoldEachUsersAnswer() throws Exception {
    final Long id = newUser("19900000024");
    submit(id, ANSWERS + "]");
    mvc.perform(get("/survey/question/3")).andExpect(status().isOk())
        .andExpect(jsonPath("$[?(@.userId == " + id + ")].textAnswer").value("开发"));
  }

  @Test
  void failuresAnswerDatabaseOrSystemError() throws Exception {
    // A body without a phone is expected to fail in the database layer and come back as
    // DATABASE_ERROR. A body that is not JSON at all maps to SYSTEM_ERROR, and both answer with
    // status 500.
    mvc.perform(post("/user/register").contentType(MediaType.APPLICATION_JSON)
        .content("{\"name\":\"无号\"}")).andExpect(status().isInternalServerError())
        .andExpect(jsonPath("$.code").value("DATABASE_ERROR"));
    mvc.perform(post("/user/register").contentType(MediaType.APPLICATION_JSON)
        .content("not json")).andExpect(status().isInternalServerError())
        .andExpect(jsonPath("$.code").value("SYSTEM_ERROR"));
  }
}
