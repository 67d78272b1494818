package ltd.qubit.survey.model;

import lombok.AllArgsConstructor;
import lombok.Value;

/**
 * 错误信息.
 */
@Value
@AllArgsConstructor(staticName = "of")
public class ErrorInfo {

  String code;

  String message;

  String detail;

  String source;

  /**
   * 创建不带来源的错误信息.
   *
   * @param code    错误代码
   * @param message 错误消息
   * @param detail  错误详情
   * @return 错误信息
   */
  public static ErrorInfo of(final String code, final String message, final String detail) {
    return of(code, message, detail, null);
  }
}
