package ltd.qubit.survey.service;

import java.util.List;
import java.util.Optional;

import org.springframework.transaction.annotation.Transactional;

/**
 * 基础服务接口.
 *
 * @param <T> 实体类型
 * @param <K> 主键类型
 */
@Transactional(readOnly = true)
public interface BaseService<T, K> {

  /**
   * 创建实体.
   *
   * @param entity 待创建的实体
   * @return 创建的实体
   */
  @Transactional
  T create(T entity);

  /**
   * 根据ID删除实体.
   *
   * @param id 实体ID
   */
  @Transactional
  void delete(K id);

  /**
   * 更新实体.
   *
   * @param entity 待更新的实体
   * @return 更新的实体
   */
  @Transactional
  T update(T entity);

  /**
   * 根据ID查找实体.
   *
   * @param id 实体ID
   * @return 实体对象
   */
  Optional<T> findById(K id);

  /**
   * 查询所有实体.
   *
   * @return 实体列表
   */
  List<T> findAll();
}
