/*
 * Stored pair of a topic and its definition text, handled through SugarRecord.
 */
package com.raldeno.biblico.models;

import com.orm.SugarRecord;

public class Definition extends SugarRecord {
    public String topic;
    public String definition;
}
