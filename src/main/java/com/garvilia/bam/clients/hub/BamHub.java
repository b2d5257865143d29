/*
 * Serializable hub client class with no fields, methods or state.
 */
package com.garvilia.bam.clients.hub;

import java.io.Serializable;

public class BamHub implements Serializable {

}
