/*
 * Key made of a host, a port and a type, where a negative port on either side matches any port in
 * equals.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public class HostKey
{

    public final int type;

    public final String host;

    public final int port;

    public HostKey(String host, int port, int type)
    {
        this.host = host;
        this.port = port;
        this.type = type;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this==o)
        {
            return true;
        }

        if (!(o instanceof HostKey))
        {
            return false;
        }

        HostKey hostKey = (HostKey) o;

        int type2 = hostKey.type;
        String host2 = hostKey.host;
        int port2 = hostKey.port;
        int type1 = this.type;
        String host1 = this.host;
        int port1 = this.port;

        // A negative port matches any port
        if (port1<0||port2<0)
        {
            // TextUtils.equals treats two null hosts as equal.
            return TextUtils.equals(host1, host2)&&type1==type2;
        }

        return TextUtils.equals(host1, host2)&&port1==port2&&type1==type2;
    }

    @Override
    public final int hashCode()
    {
        // The port is left out of the hash so that keys equal under the port wildcard still hash
        // alike; for example, ("a", 80, 1) and ("a", -1, 1) are equal and share a hash.
        return Objects.hash(host, Integer.valueOf(type));
    }

}
