package ltd.qubit.survey.dao;

import java.util.Optional;

import ltd.qubit.survey.model.User;

/**
 * 用户数据访问接口.
 */
public interface UserDao extends BaseDao<User, Long> {

  /**
   * 根据手机号查找用户.
   *
   * @param phone 手机号
   * @return 用户
   */
  Optional<User> findByPhone(final String phone);
}
