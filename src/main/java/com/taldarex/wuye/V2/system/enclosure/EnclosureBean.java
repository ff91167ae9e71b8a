package com.taldarex.wuye.V2.system.enclosure;

import java.util.ArrayList;
import java.util.List;

/**
 * The attachments of one record (pk_std).
 */
public class EnclosureBean {
    public List<EnclosureItem> billdoclist = new ArrayList<>();
}
