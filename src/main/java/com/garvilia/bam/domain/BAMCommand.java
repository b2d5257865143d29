/*
 * Carries a command name and an ordered list of parameters that BAMClient builds and
 * BAMClientCommandHandler posts to the BAM service. Parameters keep the order they were added, so
 * getLastBAMEvent's command holds the process name, event name and status in that order.
 */
package com.garvilia.bam.domain;

import java.util.LinkedList;

import org.apache.log4j.Logger;

public class BAMCommand {

    private static Logger log = Logger.getLogger(BAMCommand.class.getName());
    private String commandName;
    private LinkedList commandParams; // a linked list of command parameters in
                                      // the order received

    public BAMCommand() {
        commandParams = new LinkedList();
    }

    public String getCommandName() {
        return commandName;
    }

    public void setCommandName(String commandName) {
        this.commandName = commandName;
    }

    public LinkedList getCommandParams() {
        return commandParams;
    }

    public void setCommandParams(LinkedList commandParams) {
        // Keeps the caller's list itself, so later changes to that list show in this command.
        this.commandParams = commandParams;
    }

    public void addParam(Object po) {
        commandParams.add(po);
    }

    public void addParam(int pi) {
    	// Boxes the int so the list holds an Integer object.
    	commandParams.add(Integer.valueOf(pi));
    }
    // Add a BAMEvent to the command params
    public void addParam(BAMEvent bev) {
        commandParams.add(bev);
    }

    public static BAMCommand create(String nm, LinkedList pm) {
        BAMCommand bc = new BAMCommand();
        bc.setCommandName(nm);
        bc.setCommandParams(pm);
        return bc;
    }

    public static BAMCommand create(String nm, int i) {
        BAMCommand bc = new BAMCommand();
        bc.setCommandName(nm);
        bc.addParam(i);
        return bc;
    }
    
    public static BAMCommand create(String nm) {
        BAMCommand bc = new BAMCommand();
        bc.setCommandName(nm);
        return bc;
    }

    @Override
    public String toString() {
        // The list prints in its own bracketed form, for example commandParams=[CAM, Login,
        // failure].
        return "BAMCommand{" + "commandName=" + commandName + ", commandParams=" + commandParams + '}';
    }
    
    
}
