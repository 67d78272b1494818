/*
 * Drives the question endpoints through MockMvc against the stored question set, covering a user's
 * question list, the options of question 1, and next-question branching. Each test runs in a
 * transaction that is rolled back, so the user it registers leaves no row behind.
 */
package ltd.qubit.survey.controller;

import ltd.qubit.survey.model.User;
import ltd.qubit.survey.service.UserService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 问题接口测试.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class QuestionControllerTest {

  @Autowired
  private MockMvc mvc;

  @Autowired
  private UserService userService;

  @Test
  void userQuestionsAreCommonQuestionsByNumber() throws Exception {
    final User user = new User();
    user.setPhone("19900000011");
    // A user registered without a workArea is expected to get the questions numbered 1 to 4, in
    // that order, with question 1 branching from option A to question 3.
    final Long id = userService.register(user).getId();
    mvc.perform(get("/question/user/" + id)).andExpect(status().isOk())
        .andExpect(jsonPath("$[*].number").value(contains(1, 2, 3, 4)))
        .andExpect(jsonPath("$[0].next.A").value(3));
    // An id 1000 past the new one is assumed unused, and an unknown user gets an empty list rather
    // than an error.
    mvc.perform(get("/question/user/" + (id + 1000))).andExpect(jsonPath("$.length()").value(0));
  }

  @Test
  void optionsOfQuestion() throws Exception {
    mvc.perform(get("/question/1/option")).andExpect(status().isOk())
        .andExpect(jsonPath("$[*].code").value(contains("A", "B")));
  }

  @Test
  void nextQuestionFollowsBranchWildcardOrNumber() throws Exception {
    final String next = "/question/next?userId=1&currentQuestionNumber=";
    mvc.perform(get("/question/next?userId=1")).andExpect(jsonPath("$.number").value(1));
    // With options C and A, the branch of A to question 3 is taken even though C comes first.
    // Option B, or no options at all, leads to question 2, and question 4 has nothing after it.
    mvc.perform(get(next + "1&selectedOptions=C&selectedOptions=A"))
        .andExpect(jsonPath("$.number").value(3));
    mvc.perform(get(next + "1&selectedOptions=B")).andExpect(jsonPath("$.number").value(2));
    mvc.perform(get(next + "1")).andExpect(jsonPath("$.number").value(2));
    mvc.perform(get(next + "4")).andExpect(status().isBadRequest())
        .andExpect(jsonPath("$.message").value("没有更多问题了"));
  }
}
