/*
 * SQL comparison operators. toString gives the space-padded SQL text, and binary marks those that
 * take a right-hand value.
 */
package com.garvilia.bam.query;

public enum Operator {
 LESS(" < ", true),
 LESS_EQ(" <= ", true),
 GREATER(" > ", true),
 GREATER_EQ(" >= ", true),
 NOT_EQUAL(" <> ", true),
 IS_NULL(" is null ", false),
 NOT_NULL(" is not null ", false),
 EQUAL(" = ", true);

 private String value;
 boolean binary; 
 
 private Operator(String value, boolean binary) {
  this.value = value;
  this.binary = binary;
 }
 
 @Override
 public String toString() {
  return value;
 }

}
