/*
 * Covers registration, lookup by id and the phone check over HTTP. Each test's inserts are rolled
 * back afterwards, so the fixed phone numbers can be registered again on the next run.
 */
package ltd.qubit.survey.controller;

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
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 用户接口测试.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class UserControllerTest {

  @Autowired
  private MockMvc mvc;

  /**
   * Posts a user with a name, the given phone and workArea RD, and returns the ResultActions so
   * tests can check the reply or read its body.
   */
  private ResultActions register(final String phone) throws Exception {
    return mvc.perform(post("/user/register").contentType(MediaType.APPLICATION_JSON)
        .content("{\"name\":\"测试\",\"phone\":\"" + phone + "\",\"workArea\":\"RD\"}"));
  }

  @Test
  void registerSavesUserAndRefusesSamePhone() throws Exception {
    register("19900000001").andExpect(status().isOk())
        .andExpect(jsonPath("$.id").isNumber())
        .andExpect(jsonPath("$.workArea").value("RD"))
        .andExpect(jsonPath("$.createdAt").isNotEmpty());
    // Registering the same phone a second time must be refused with status 400 and code
    // BAD_REQUEST.
    register("19900000001").andExpect(status().isBadRequest())
        .andExpect(jsonPath("$.code").value("BAD_REQUEST"))
        .andExpect(jsonPath("$.message").value("手机号已被注册"));
  }

  @Test
  void findByIdReturnsUserOrRefusesUnknownId() throws Exception {
    final String body = register("19900000002").andReturn().getResponse().getContentAsString();
    // The regex keeps only the digits captured after "id":, so {"id":42,"name":...} becomes 42.
    // This works because the compact JSON reply is a single line.
    final long id = Long.parseLong(body.replaceAll(".*\"id\":(\\d+).*", "$1"));
    mvc.perform(get("/user/" + id)).andExpect(status().isOk())
        .andExpect(jsonPath("$.phone").value("19900000002"));
    // An id 1000 above the new one is assumed free and must give status 400 with 用户不存在, unlike the
    // empty list the question endpoint returns for an unknown user.
    mvc.perform(get("/user/" + (id + 1000))).andExpect(status().isBadRequest())
        .andExpect(jsonPath("$.message").value("用户不存在"));
  }

  @Test
  void checkPhoneTellsWhetherRegistered() throws Exception {
    register("19900000003");
    // The reply body is the bare literal true or false, not a JSON object.
    mvc.perform(get("/user/check/19900000003")).andExpect(content().string("true"));
    mvc.perform(get("/user/check/19900000004")).andExpect(content().string("false"));
  }
}
