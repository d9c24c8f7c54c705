#!/bin/sh
# Stand-in for the app's backend (not rebuilt): made the stand-in's self-signed certificate ONCE, for the record.
# stubs/server.p12 holds the key (password stubpass); stubs/trust.p12 is the PKCS12 trust store holding the certificate.
# Every host name of stubs/hosts is in the SAN list. Run from anywhere: sh stubs/server/make-cert.sh
set -e
cd "$(dirname "$0")/.."
SAN=$(grep -v '^#' hosts | awk '{ printf "dns:%s,", $2 }')dns:localhost,ip:127.0.0.1
rm -f server.p12 trust.p12
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -startdate 2000/01/01 -validity 54000 -dname "CN=stand-in backend" \
  -ext "SAN=$SAN" -keystore server.p12 -storetype PKCS12 -storepass stubpass -keypass stubpass
keytool -exportcert -alias stub -keystore server.p12 -storepass stubpass -rfc -file /tmp/stub-cert.pem
keytool -importcert -alias stub -file /tmp/stub-cert.pem -keystore trust.p12 -storetype PKCS12 -storepass stubpass -noprompt
rm -f /tmp/stub-cert.pem
