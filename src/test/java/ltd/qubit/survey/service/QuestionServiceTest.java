/*
 * Walks through the question and option service calls in a single test. It creates a question,
 * attaches options, then deletes both, and the transaction rolls everything back at the end.
 */
package ltd.qubit.survey.service;

import java.util.List;

import ltd.qubit.survey.model.Option;
import ltd.qubit.survey.model.Question;
import ltd.qubit.survey.model.QuestionType;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 问题与选项服务测试.
 */
@SpringBootTest
@Transactional
class QuestionServiceTest {

  @Autowired
  private QuestionService questionService;

  @Autowired
  private OptionService optionService;

  @Test
  void questionAndOptionCalls() {
    final List<Question> questions = questionService.findAll();
    final int count = questions.size();
    // The last listed question is taken as the highest number, which holds only if findAll returns
    // questions ordered by number.
    final int last = questions.get(count - 1).getNumber();
    final Question question = new Question();
    question.setContent("新问题");
    question.setType(QuestionType.SINGLE_CHOICE);
    question.setIsRequired(false);
    final Long id = questionService.create(question).getId();
    // create is expected to fill in number on the passed object itself, one past the highest, so a
    // new question gets 5 after questions 1 to 4.
    assertEquals(last + 1, question.getNumber());
    question.setContent("改过的问题");
    questionService.update(question);
    assertEquals("改过的问题", questionService.findById(id).orElseThrow().getContent());
    assertEquals(count + 1, questionService.findAll().size());

    final Option first = new Option();
    first.setQuestionId(id);
    first.setCode("B");
    first.setContent("乙");
    final Option second = new Option();
    second.setQuestionId(id);
    second.setCode("A");
    optionService.batchCreate(List.of(first, second));
    assertEquals(2, optionService.findByQuestionId(id).size());
    assertEquals("乙", optionService.findByQuestionIdAndCode(id, "B").orElseThrow().getContent());
    // Options are deleted before their question. The second option, which has no content, still
    // counts among the two found.
    optionService.deleteByQuestionId(id);
    assertTrue(optionService.findByQuestionId(id).isEmpty());

    questionService.delete(id);
    assertTrue(questionService.findById(id).isEmpty());
  }
}
