#!/bin/sh -e
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their jars' classes go to
# target/classes, their res/ to aapt, which writes target/resources.ap_ and the R classes of the
# app and of every library that has an R (AAR jars hold no R classes), compiled into target/classes.
cd target && mkdir -p classes r
S=; P=
for a in aar/*.aar; do
  d=${a%.aar}; mkdir -p $d; (cd $d && jar xf ../${a#aar/})
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || (cd classes && jar xf ../$j); done
  [ ! -d $d/res ] || S="$S -S $d/res"
  [ ! -s $d/R.txt ] || P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $S \
  --extra-packages ${P#:} -J r -F resources.ap_
javac -nowarn -d classes $(find r -name R.java)
