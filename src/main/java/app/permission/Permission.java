/*
 * Immutable value describing one permission: its name, whether it was granted, and whether the
 * rationale should be shown. Equality, hashing and the string form all use these same three
 * fields, so instances with matching values compare equal and can serve as keys in hash-based
 * collections.
 */
package app.permission;

public class Permission {

    /**
     * 权限名字
     */
    public final String name;

    /**
     * 是否被授权
     */
    public final boolean granted;

    /**
     * True if it should show request permission rationale, false if it's first time or if user
     * checked "Never ask again"
     * 根据 shouldShowRequestPermissionRationale 返回值来判断用户是否拒绝了某一权限
     */
    public final boolean shouldShowRationale;

    /**
     * Defaults shouldShowRationale to false.
     */
    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals a Permission.
        if (o == null || getClass() != o.getClass()) return false;

        Permission that = (Permission) o;

        if (granted != that.granted) return false;
        if (shouldShowRationale != that.shouldShowRationale) return false;
        // Both flags must already match; a null name here throws NullPointerException.
        return name.equals(that.name);

    }

    @Override
    public int hashCode() {
        // Mixes the name hash with both flags using the multiplier 31, matching the fields equals
        // compares; a null name throws here too.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRationale +
                '}';
    }
}
