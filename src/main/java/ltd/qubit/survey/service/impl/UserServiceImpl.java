/*
 * User service that forwards storage to UserDao. register adds a phone-number uniqueness check in
 * front of create, which stamps the creation time before the insert.
 */
package ltd.qubit.survey.service.impl;

import java.time.Instant;
import java.util.List;
import java.util.Optional;

import ltd.qubit.survey.dao.UserDao;
import ltd.qubit.survey.model.User;
import ltd.qubit.survey.service.UserService;

import org.springframework.stereotype.Service;

/**
 * User 服务实现类。
 */
@Service
public class UserServiceImpl implements UserService {

  private final UserDao userDao;

  @Override
  public User create(final User entity) {
    entity.setCreatedAt(Instant.now());
    userDao.insert(entity);
    return entity;
  }

  @Override
  public void delete(final Long id) {
    userDao.deleteById(id);
  }

  @Override
  public User update(final User entity) {
    userDao.update(entity);
    return entity;
  }

  @Override
  public Optional<User> findById(final Long id) {
    return userDao.findById(id);
  }

  @Override
  public List<User> findAll() {
    return userDao.findAll();
  }

  @Override
  public Optional<User> findByPhone(final String phone) {
    return userDao.findByPhone(phone);
  }

  @Override
  public User register(final User user) {
    // 检查手机号是否已被注册
    if (isPhoneRegistered(user.getPhone())) {
      // Any existing user with this phone stops registration here, so create below runs only for a
      // phone that findByPhone did not find.
      throw new IllegalArgumentException("手机号已被注册");
    }
    return create(user);
  }

  @Override
  public boolean isPhoneRegistered(final String phone) {
    // A phone counts as registered exactly when findByPhone returns a user.
    return userDao.findByPhone(phone).isPresent();
  }

  public UserServiceImpl(final UserDao userDao
  ) {
    // Spring supplies the DAO through this constructor, and the final field is never reassigned.
    this.userDao = userDao;
  }
}
