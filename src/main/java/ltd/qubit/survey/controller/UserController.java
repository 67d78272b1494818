/*
 * Handles user registration and lookup by delegating to UserService, and turns a missing user into
 * an IllegalArgumentException so GlobalExceptionHandler replies with 400.
 */
package ltd.qubit.survey.controller;

import lombok.RequiredArgsConstructor;

import ltd.qubit.survey.model.User;
import ltd.qubit.survey.service.UserService;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequiredArgsConstructor
public class UserController {

  private final UserService userService;

  /**
   * 注册用户.
   *
   * @param user 注册用户
   * @return 用户
   */
  @PostMapping("/user/register")
  public User register(@RequestBody final User user) {
    return userService.register(user);
  }

  /**
   * 根据id查找用户.
   *
   * @param id 用户id
   * @return 找到的用户
   * @throws IllegalArgumentException 当用户不存在时抛出
   */
  @GetMapping("/user/{id}")
  public User findById(@PathVariable final Long id) {
    // An unknown id therefore gives a 400 response, not a 404.
    return userService.findById(id)
            .orElseThrow(() -> new IllegalArgumentException("用户不存在"));
  }

  /**
   * 检查手机号是否已注册.
   *
   * @param phone 手机号
   * @return 是否已注册
   */
  @GetMapping("/user/check/{phone}")
  public boolean checkPhone(@PathVariable final String phone) {
    // Returns a bare JSON true or false rather than an object, and the phone is taken from the
    // path segment as given, with no format check here.
    return userService.isPhoneRegistered(phone);
  }

}
