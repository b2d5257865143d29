package com.garvilia.bam.query;

import com.garvilia.coreutil.SqlUtils;

/**
 * One comparison of lhs, operator and rhs. Items are enum constants, so each clause keeps the
 * value its rhs had when it was set, and two clauses naming the same item keep their own values.
 */
public class QueryClause {
 private QueryItem lhs;
 private QueryItem rhs;
 private Operator op;
 private Object value;
 
 public QueryClause(QueryItem lhs, Operator op, QueryItem rhs) {
  this.lhs = lhs;
  this.op = op;
  this.rhs = rhs;
  this.value = rhs == null ? null : rhs.value;
 }
 
 /**
  * @return the lhs
  */
 public QueryItem getLhs() {
  return lhs;
 }
 
 /**
  * @param lhs the lhs to set
  */
 public void setLhs(QueryItem lhs) {
  this.lhs = lhs;
 }
 
 /**
  * @return the op
  */
 public Operator getOp() {
  return op;
 }
 
 /**
  * @param op the op to set
  */
 public void setOp(Operator op) {
  this.op = op;
 }
 
 /**
  * @return the rhs
  */
 public QueryItem getRhs() {
  return rhs;
 }
 
 /**
  * @param rhs the rhs to set
  */
 public void setRhs(QueryItem rhs) {
  this.rhs = rhs;
  this.value = rhs == null ? null : rhs.value;
 }
 
 /*
  * (non-Javadoc) @see java.lang.Object#toString()
  */
 @Override
 public String toString() {
  return " AND " + lhs.name + op + (op.binary ? SqlUtils.quoteStr(String.valueOf(value)) : "");
 }
 
 
}
