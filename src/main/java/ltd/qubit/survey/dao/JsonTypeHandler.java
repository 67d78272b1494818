/*
 * Lets MyBatis store a model field as JSON text in a string column. Writes serialize the value
 * with the shared Jackson mapper, and each of the three read paths passes the column text through
 * parse, so storing and loading use one format. SQL NULL reads back as null. Any Jackson failure
 * is rethrown as SQLException, so MyBatis reports it like other database errors.
 */
package ltd.qubit.survey.dao;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * 以 JSON 文本存取字段的类型处理器.
 *
 * @param <T> 字段类型
 */
public class JsonTypeHandler<T> extends BaseTypeHandler<T> {

  private static final ObjectMapper MAPPER = new ObjectMapper();

  /**
   * Jackson deserializes into this class only, so for a generic field such as a list, the element
   * types are whatever Jackson picks for plain JSON, such as strings for ["A","C"].
   */
  private final Class<T> type;

  public JsonTypeHandler(final Class<T> type) {
    this.type = type;
  }

  @Override
  public void setNonNullParameter(final PreparedStatement ps, final int i,
      final T parameter, final JdbcType jdbcType) throws SQLException {
    try {
      ps.setString(i, MAPPER.writeValueAsString(parameter));
    } catch (final JsonProcessingException e) {
      throw new SQLException(e);
    }
  }

  @Override
  public T getNullableResult(final ResultSet rs, final String columnName) throws SQLException {
    return parse(rs.getString(columnName));
  }

  @Override
  public T getNullableResult(final ResultSet rs, final int columnIndex) throws SQLException {
    return parse(rs.getString(columnIndex));
  }

  @Override
  public T getNullableResult(final CallableStatement cs, final int columnIndex)
      throws SQLException {
    return parse(cs.getString(columnIndex));
  }

  private T parse(final String json) throws SQLException {
    try {
      return json == null ? null : MAPPER.readValue(json, type);
    } catch (final JsonProcessingException e) {
      throw new SQLException(e);
    }
  }
}
