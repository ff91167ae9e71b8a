package com.taldarex.wuye.V2.system.enclosure;

/**
 * One attachment of a record: its name and download address.
 */
public class EnclosureItem {
    public String billdocname;
    public String billdocurl;
}
