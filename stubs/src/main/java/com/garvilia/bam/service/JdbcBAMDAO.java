package com.garvilia.bam.service;

import com.garvilia.bam.domain.BAMDAOI;
import com.garvilia.bam.domain.BAMEvent;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Part of the BAM service stand-in: the BAMDAOI it hands to BAMAPI. JDBC on an H2 database, one
 * table BAMEvent with a column per BAMEvent property and a generated id.
 */
public class JdbcBAMDAO implements BAMDAOI {

    private static final String COLUMNS = "eventName, eventSource, eventKey, eventStatus, operatorName, personnelId, "
            + "eventDate, eventTime, description, comment, processName, ori, macAddress, ipAddress, hostName";
    private final String url;

    public JdbcBAMDAO(String url) throws SQLException {
        this.url = url;
        try (Connection c = DriverManager.getConnection(url); Statement s = c.createStatement()) {
            s.execute("create table if not exists BAMEvent (id int auto_increment primary key, eventName varchar, "
                    + "eventSource varchar, eventKey varchar, eventStatus varchar, operatorName varchar, personnelId int, "
                    + "eventDate date, eventTime time, description varchar, comment varchar, processName varchar, "
                    + "ori varchar, macAddress varchar, ipAddress varchar, hostName varchar)");
        }
    }

    public BAMEvent saveBAMEvent(BAMEvent e) throws Exception {
        try (Connection c = DriverManager.getConnection(url);
                PreparedStatement ps = c.prepareStatement("insert into BAMEvent (" + COLUMNS
                        + ") values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS)) {
            Object[] values = {e.getEventName(), e.getEventSource(), e.getEventKey(), e.getEventStatus(),
                    e.getOperatorName(), e.getPersonnelId(), e.getEventDate(), e.getEventTime(), e.getDescription(),
                    e.getComment(), e.getProcessName(), e.getOri(), e.getMacAddress(), e.getIpAddress(), e.getHostName()};
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
            try (ResultSet keys = ps.getGeneratedKeys()) {
                keys.next();
                e.setId(keys.getInt(1));
            }
        }
        return e;
    }

    public BAMEvent getBAMEvent(int id) throws Exception {
        return first(query("select * from BAMEvent where id = ?", id));
    }

    public BAMEvent getLastBAMEvent(String processName, String eventName, String status) throws Exception {
        return first(query("select * from BAMEvent where processName = ? and eventName = ? and eventStatus = ?"
                + " order by id desc", processName, eventName, status));
    }

    public BAMEvent getLastBAMEventByOperator(String processName, String operatorName, String status) throws Exception {
        return first(query("select * from BAMEvent where processName = ? and operatorName = ? and eventStatus = ?"
                + " order by id desc", processName, operatorName, status));
    }

    /**
     * Runs "select * " followed by the given text, e.g. "from BAMEvent where ...".
     */
    public List<BAMEvent> getBAMEvents(String query) throws Exception {
        return query("select * " + query);
    }

    public void clearBAMEvents(Date priorTo) throws Exception {
        try (Connection c = DriverManager.getConnection(url);
                PreparedStatement ps = c.prepareStatement("delete from BAMEvent where eventDate < ?")) {
            ps.setDate(1, new java.sql.Date(priorTo.getTime()));
            ps.executeUpdate();
        }
    }

    private List<BAMEvent> query(String sql, Object... params) throws SQLException {
        List<BAMEvent> events = new ArrayList<BAMEvent>();
        try (Connection c = DriverManager.getConnection(url); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    BAMEvent e = BAMEvent.createBamEvent(rs.getString("eventName"), rs.getString("eventSource"),
                            rs.getString("eventKey"), rs.getString("eventStatus"), rs.getString("operatorName"),
                            rs.getObject("personnelId", Integer.class), rs.getDate("eventDate"), rs.getTime("eventTime"),
                            rs.getString("description"), rs.getString("comment"), rs.getString("processName"),
                            rs.getString("ori"));
                    e.setId(rs.getInt("id"));
                    e.addDeviceInfo(rs.getString("macAddress"), rs.getString("ipAddress"), rs.getString("hostName"));
                    events.add(e);
                }
            }
        }
        return events;
    }

    private static BAMEvent first(List<BAMEvent> events) {
        return events.isEmpty() ? null : events.get(0);
    }
}
