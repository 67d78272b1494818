/*
 * Serves read-only question endpoints by passing path and query values straight to QuestionService
 * and OptionService with no extra checks. The next-question endpoint turns an empty result into an
 * IllegalArgumentException, which GlobalExceptionHandler answers with 400 and code BAD_REQUEST
 * instead of an empty body.
 */
package ltd.qubit.survey.controller;

import java.util.List;

import lombok.RequiredArgsConstructor;

import ltd.qubit.survey.model.Option;
import ltd.qubit.survey.model.Question;
import ltd.qubit.survey.service.OptionService;
import ltd.qubit.survey.service.QuestionService;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequiredArgsConstructor
public class QuestionController {

  private final QuestionService questionService;

  private final OptionService optionService;

  /**
   * 获取用户问题列表.
   *
   * @param userId 用户ID
   * @return 该用户的问题列表
   */
  @GetMapping("/question/user/{userId}")
  public List<Question> getUserQuestions(@PathVariable final Long userId) {
    return questionService.getUserQuestions(userId);
  }

  /**
   * 获取问题选项.
   *
   * @param questionId 问题ID
   * @return 该问题的选项
   */
  @GetMapping("/question/{questionId}/option")
  public List<Option> getQuestionOptions(@PathVariable final Long questionId) {
    return optionService.findByQuestionId(questionId);
  }

  /**
   * 获取下一个问题.
   *
   * @param userId                 用户ID
   * @param currentQuestionNumber  当前问题
   * @param selectedOptions        选中的选项
   * @return 下一个问题
   * @throws IllegalArgumentException 当找不到下一个问题时
   */
  @GetMapping("/question/next")
  public Question getNextQuestion(@RequestParam final Long userId,
                                  @RequestParam(defaultValue = "0") final Integer currentQuestionNumber,
                                  @RequestParam(required = false) final List<String> selectedOptions) {
    // When currentQuestionNumber is omitted it is 0, so a first call with only userId asks for the
    // opening question. When selectedOptions is absent it is null, not an empty list. Spring binds
    // either repeated parameters or a comma-separated value into the list.
    return questionService.getNextQuestion(userId, currentQuestionNumber, selectedOptions)
            .orElseThrow(() -> new IllegalArgumentException("没有更多问题了"));
  }
}
