/*
 * Keeps clauses in insertion order and renders them by joining each clause's text. Every clause
 * starts with AND, and an empty filter renders as an empty string.
 */
package com.garvilia.bam.query;

import java.util.LinkedList;
import java.util.List;

public class QueryFilter {
 private List<QueryClause> clauses = new LinkedList<QueryClause>();
 
 public void clear() {
  clauses.clear();
 }
 
 /**
  * @param clause
  */
 public void add(QueryClause clause) {
  clauses.add(clause);
 }
 
 /**
  * @param lhs
  * @param op
  * @param rhs
  */
 public void add(QueryItem lhs, Operator op, QueryItem rhs) {
  // The new clause keeps the rhs item's current value, so later setValue calls do not change it.
  clauses.add(new QueryClause(lhs, op, rhs));
 }
 
 /*
  * (non-Javadoc) @see java.lang.Object#toString()
  */
 @Override
 public String toString() {
  StringBuffer sb = new StringBuffer();
  for (QueryClause c : clauses) {
   sb.append(c.toString());
  }
  return sb.toString();
 }
 
}
