<?xml version="1.0"?>
<!-- Make AGP/aapt2-era AAR values/*.xml digestible by Debian's aapt (aapt1, API 29 framework) -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="utf-8"/>
  <xsl:template match="@*|node()"><xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy></xsl:template>
  <!-- aapt2 short form <id name="x"/>  ->  <item type="id" name="x"/> -->
  <xsl:template match="/resources/id">
    <item type="id" name="{@name}"><xsl:apply-templates select="node()"/></item>
  </xsl:template>
  <!-- duplicate <attr> inside one declare-styleable (aapt1: "has already been defined") -->
  <xsl:template match="declare-styleable/attr[@name = preceding-sibling::attr/@name]"/>
  <!-- <attr name="android:x" format=".."/> inside a styleable: aapt1 treats it as a redefinition -->
  <xsl:template match="declare-styleable/attr[starts-with(@name,'android:')]/@format"/>
  <!-- android:lStar is API 31; framework-res.apk (API 29) lacks it. Dropped here; R.java gets an
       alias ColorStateListItem_android_lStar = ColorStateListItem_lStar (see pom, replaceregexp) -->
  <xsl:template match="declare-styleable/attr[@name='android:lStar']"/>
  <!-- the platform splash-screen attributes are API 31 too: the compat attributes stay -->
  <xsl:template match="style/item[starts-with(@name,'android:windowSplashScreen')]"/>
</xsl:stylesheet>
