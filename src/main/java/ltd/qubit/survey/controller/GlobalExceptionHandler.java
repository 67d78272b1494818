/*
 * Turns exceptions thrown from any controller into a JSON ErrorInfo body with an HTTP status, so
 * clients get one error shape. Spring sends each exception to the handler whose declared type is
 * closest, so DataAccessException and IllegalArgumentException reach their own methods and only
 * the rest fall to the Exception catch-all. Validation failures and IllegalArgumentException map
 * to 400, and data access and other errors map to 500 and are logged at error level.
 */
package ltd.qubit.survey.controller;

import ltd.qubit.survey.model.ErrorInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 全局异常处理器.
 */
@RestControllerAdvice
public class GlobalExceptionHandler {

  private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

  /**
   * 处理参数校验异常.
   *
   * @param e 绑定异常
   * @return 错误信息
   */
  @ExceptionHandler(BindException.class)
  public ResponseEntity<ErrorInfo> handleBindException(final BindException e) {
    // Joins every field error as "field: message", separated by "; ", so errors on name and phone
    // give "name: X; phone: Y". With no field errors (object-level errors only), reduce is empty
    // and the fixed fallback text is used.
    final var message = e.getBindingResult()
            .getFieldErrors().stream()
            .map(
                    // 每个字段错误输出为 {field}: {message}
                    fieldError -> fieldError.getField() + ": " + fieldError.getDefaultMessage())
            .reduce((first, second) -> first + "; " + second)
            .orElse("参数错误");

    final var error = ErrorInfo.of(
            "INVALID_ARGUMENT",
            "参数校验失败",
            message,
            e.getObjectName());
    return new ResponseEntity<>(error, HttpStatus.BAD_REQUEST);
  }

  /**
   * 处理业务异常.
   *
   * @param e 业务异常
   * @return 错误信息
   */
  @ExceptionHandler(IllegalArgumentException.class)
  public ResponseEntity<ErrorInfo> handleIllegalArgumentException(final IllegalArgumentException e) {
    // Logged at warn, not error: controllers throw this for expected cases such as an unknown user
    // or no next question, and these become 400 here.
    log.warn("业务异常", e);
    final var error = ErrorInfo.of(
            "BAD_REQUEST",
            e.getMessage(),
            e.getClass().getName());
    return new ResponseEntity<>(error, HttpStatus.BAD_REQUEST);
  }

  /**
   * 处理数据访问异常.
   *
   * @param e 数据访问异常
   * @return 错误信息
   */
  @ExceptionHandler(DataAccessException.class)
  public ResponseEntity<ErrorInfo> handleDataAccessException(final DataAccessException e) {
    log.error("数据访问异常", e);
    final var error = ErrorInfo.of(
            "DATABASE_ERROR",
            "数据库访问错误",
            e.getMessage(),
            e.getClass().getName());
    return new ResponseEntity<>(error, HttpStatus.INTERNAL_SERVER_ERROR);
  }

  /**
   * 处理其他未知异常.
   *
   * @param e 异常
   * @return 错误信息
   */
  @ExceptionHandler(Exception.class)
  public ResponseEntity<ErrorInfo> handleUnknownException(final Exception e) {
    log.error("系统异常", e);
    final var error = ErrorInfo.of(
            "SYSTEM_ERROR",
            "系统错误",
            e.getMessage(),
            e.getClass().getName());
    return new ResponseEntity<>(error, HttpStatus.INTERNAL_SERVER_ERROR);
  }
}
