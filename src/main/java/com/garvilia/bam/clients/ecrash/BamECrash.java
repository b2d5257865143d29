/*
 * Serializable class with no fields or methods, holding no state.
 */
package com.garvilia.bam.clients.ecrash;

import java.io.Serializable;

public class BamECrash implements Serializable  {
	
}
