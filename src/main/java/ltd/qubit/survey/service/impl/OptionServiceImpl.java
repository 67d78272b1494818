/*
 * Thin service layer for answer options: every method forwards to the matching OptionDao call, and
 * the two create paths stamp a creation time on each entity before inserting it. The create,
 * update and batch methods return the same instances they were given, after handing them to the
 * DAO.
 */
package ltd.qubit.survey.service.impl;

import java.time.Instant;
import java.util.List;
import java.util.Optional;

import ltd.qubit.survey.dao.OptionDao;
import ltd.qubit.survey.model.Option;
import ltd.qubit.survey.service.OptionService;

import org.springframework.stereotype.Service;

/**
 * Option 服务实现类。
 */
@Service
public class OptionServiceImpl implements OptionService {

  private final OptionDao optionDao;

  @Override
  public Option create(final Option entity) {
    // The timestamp is set here rather than taken from the caller, so any createdAt already on the
    // entity is overwritten.
    entity.setCreatedAt(Instant.now());
    optionDao.insert(entity);
    return entity;
  }

  @Override
  public void delete(final Long id) {
    optionDao.deleteById(id);
  }

  @Override
  public Option update(final Option entity) {
    optionDao.update(entity);
    return entity;
  }

  @Override
  public Optional<Option> findById(final Long id) {
    return optionDao.findById(id);
  }

  @Override
  public List<Option> findAll() {
    return optionDao.findAll();
  }

  @Override
  public List<Option> findByQuestionId(final Long questionId) {
    return optionDao.findByQuestionId(questionId);
  }

  @Override
  public Optional<Option> findByQuestionIdAndCode(
      final Long questionId, final String optionCode) {
    return optionDao.findByQuestionIdAndCode(questionId, optionCode);
  }

  @Override
  public List<Option> batchCreate(final List<Option> options) {
    final Instant now = Instant.now();
    // One Instant is read before the loop, so every option in the batch carries an identical
    // creation time.
    options.forEach(option -> option.setCreatedAt(now));
    optionDao.batchInsert(options);
    return options;
  }

  @Override
  public void deleteByQuestionId(final Long questionId) {
    optionDao.deleteByQuestionId(questionId);
  }

  /**
   * Spring supplies the DAO through this single constructor; the field is final, so it is set only
   * once.
   */
  public OptionServiceImpl(final OptionDao optionDao) {
    this.optionDao = optionDao;
  }
}
