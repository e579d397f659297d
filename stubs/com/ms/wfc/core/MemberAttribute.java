// Stand-in for Microsoft's WFC (com.ms.wfc.core.MemberAttribute): what a designer is told of a member.
package com.ms.wfc.core;

public class MemberAttribute {
}
