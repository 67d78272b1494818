package ltd.qubit.survey.model;

public enum QuestionType {
  SINGLE_CHOICE,    // 单选题
  MULTIPLE_CHOICE,  // 多选题
  TEXT              // 文本题
}
