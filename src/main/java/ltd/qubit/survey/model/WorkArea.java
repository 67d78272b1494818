/*
 * Fixed set of work areas, each carrying a Chinese display label returned by getDisplayName.
 */
package ltd.qubit.survey.model;

// 工作领域枚举
public enum WorkArea {
  RD("研发"),
  PROJECT("项目"),
  INSURANCE("保险"),
  FINANCE("财务"),
  OPERATION("运营"),
  CUSTOMER_SERVICE("客服"),
  ADMIN("综合管理");

  private final String displayName;

  WorkArea(final String displayName) {
    this.displayName = displayName;
  }

  public String getDisplayName() {
    return displayName;
  }
}
