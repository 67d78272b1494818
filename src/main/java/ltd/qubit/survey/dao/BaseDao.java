package ltd.qubit.survey.dao;

import java.util.List;
import java.util.Optional;

/**
 * 基础数据访问接口.
 * <p>
 * 定义所有DAO需要实现的基本方法.
 *
 * @param <T> 实体类型
 * @param <K> 主键类型
 */
public interface BaseDao<T, K> {

  /**
   * 插入实体.
   *
   * @param entity 待插入的实体
   * @return 影响的行数
   */
  int insert(T entity);

  /**
   * 根据ID删除实体.
   *
   * @param id 实体ID
   * @return 影响的行数
   */
  int deleteById(K id);

  /**
   * 更新实体.
   *
   * @param entity 待更新的实体
   * @return 影响的行数
   */
  int update(T entity);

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
