/*
 * A mutable holder for one server entry: display name, flag type, host, password, method and port
 * range. It provides field-by-field equals, hashCode and toString. All fields are public and start
 * with defaults, so a change to any field also changes equality and the hash.
 */
package app.server;

import runtime.Checks;

import util.DataClassSupport;

public final class ServerBean {
    public String name = "Default Servers";
    public int type = 0;
    public String host = "123";
    public String password = "SERVER_PASSWORD_PLACEHOLDER";
    public String method = "chacha20-ietf-poly1305";
    public int portStart = 4961;
    public int portEnd = 4964;

    @Override
    public final int hashCode() {
        // A fold with multiplier 31 over the fields in declaration order (name, type, host,
        // password, method, portStart, portEnd), with combineHash handling the three middle string
        // fields.
        return Integer.hashCode(this.portEnd) + ((Integer.hashCode(this.portStart) + DataClassSupport.combineHash(this.method, DataClassSupport.combineHash(this.password, DataClassSupport.combineHash(this.host, (Integer.hashCode(this.type) + (this.name.hashCode() * 31)) * 31, 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // The printed labels differ from the field names (pwd, poly, portS, portE), so anything
        // that reads this text must match those labels.
        StringBuilder sb = new StringBuilder("ServerBean(name=");
        sb.append(this.name);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", host=");
        sb.append(this.host);
        sb.append(", pwd=");
        sb.append(this.password);
        sb.append(", poly=");
        sb.append(this.method);
        sb.append(", portS=");
        sb.append(this.portStart);
        sb.append(", portE=");
        return DataClassSupport.appendTail(sb, this.portEnd, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also returns false for null, so equals(null) is false.
        if (!(obj instanceof ServerBean)) {
            return false;
        }
        ServerBean serverBean = (ServerBean) obj;
        // Any single differing field gives false; the ints are compared directly and the strings
        // through Checks.areEqual.
        if (!Checks.areEqual(this.name, serverBean.name) || this.type != serverBean.type || !Checks.areEqual(this.host, serverBean.host) || !Checks.areEqual(this.password, serverBean.password) || !Checks.areEqual(this.method, serverBean.method) || this.portStart != serverBean.portStart || this.portEnd != serverBean.portEnd) {
            return false;
        }
        return true;
    }
}
