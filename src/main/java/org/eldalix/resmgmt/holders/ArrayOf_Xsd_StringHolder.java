/*
 * Mutable holder that lets a remote call hand back a string array; value stays null unless it is
 * supplied.
 */
package org.eldalix.resmgmt.holders;

import javax.xml.rpc.holders.Holder;

public final class ArrayOf_Xsd_StringHolder implements Holder {
    public String[] value;

    public ArrayOf_Xsd_StringHolder() {
    }

    public ArrayOf_Xsd_StringHolder(String[] value) {
        this.value = value;
    }

}
