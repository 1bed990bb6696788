#!/bin/sh -e
npm ci
mvn -q dependency:copy-dependencies
cd target
S=../src/main
C=../node_modules/@capacitor/android/capacitor/src/main
T=classes/com/android/tools
mkdir -p $T
for a in dependency/*.aar; do
    unzip -qo $a -d ${a%.aar}
    P=$P:$(grep -Po 'package="\K[^"]*' ${a%.aar}/AndroidManifest.xml)
done
for r in dependency/*/res $C/res $S/res; do aapt2 compile --dir $r -o $((i+=1)).zip; done
aapt2 link -o app.apk -I dependency/android-all* --manifest $S/AndroidManifest.xml -A $S/assets -A $C/assets --java gen --custom-package com.getcapacitor.android --extra-packages ${P#:} *.zip
echo android_resource_apk=$PWD/app.apk > $T/test_config.properties
CP=$(echo classes ../src/test/resources dependency/*.jar dependency/*/*.jar | tr ' ' :)
javac -d classes -cp $CP $(find ../src $C gen -name '*.java')
java -cp $CP org.junit.runner.JUnitCore eu.lanbetra.pexxoo.MainActivityTest
