/*
 * Plain mutable holder of seven strings, each with a getter and setter. Nothing is checked or
 * defaulted, so any field is null when its source leaves it out.
 */
package unnamed;

/**
 * One app of a feed. Gson stores lists of these in the preferences.
 */
public class AppItem {
    /**
     * Gson maps fields by name, so renaming one changes the stored JSON, and lists saved before
     * the rename read back with that field null.
     */
    private String name;
    private String link;
    private String icon;
    private String installButton;
    private String packageName;
    /**
     * The rate is kept as text, for example "30", so it has to be parsed before any arithmetic.
     */
    private String coinRate;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInstallButton() {
        return installButton;
    }

    public void setInstallButton(String installButton) {
        this.installButton = installButton;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCoinRate() {
        return coinRate;
    }

    public void setCoinRate(String coinRate) {
        this.coinRate = coinRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
