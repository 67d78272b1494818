package ltd.qubit.survey.service;

import java.util.Optional;

import ltd.qubit.survey.model.User;

import org.springframework.transaction.annotation.Transactional;

/**
 * 用户服务接口.
 */
@Transactional(readOnly = true)
public interface UserService extends BaseService<User, Long> {

  /**
   * 根据手机号查找用户.
   *
   * @param phone 手机号
   * @return 用户
   */
  Optional<User> findByPhone(final String phone);

  /**
   * 注册用户.
   *
   * @param user 待注册用户
   * @return 注册后的用户
   */
  @Transactional
  User register(final User user);

  /**
   * 验证手机号是否已注册.
   *
   * @param phone 手机号
   * @return 是否已注册
   */
  boolean isPhoneRegistered(final String phone);
}
