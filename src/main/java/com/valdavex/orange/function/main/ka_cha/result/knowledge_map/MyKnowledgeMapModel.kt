/*
 * Empty model holding no data or behaviour for the knowledge map screen.
 */
package com.valdavex.orange.function.main.ka_cha.result.knowledge_map

class MyKnowledgeMapModel : MyKnowledgeMapContract.Model
